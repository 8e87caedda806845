/*
 * A single-button confirmation dialog. The constructor applies the shared dialog style, inflates
 * the photo_dialog layout and wires the yes view to onClick, which passes a tap on to the
 * registered listener's confirm.
 */
package com.wf.cydx.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.wf.cydx.R;

public class PhotoDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private TextView tv_confirm;
    private ConsultationListener listener;
    private TextView tv;

    public ConsultationListener getListener() {
        return listener;
    }

    public void setListener(ConsultationListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the yes tap. Set it with setListener before the user can tap, since taps with
     * no listener set are ignored.
     */
    public interface ConsultationListener {
        void confirm();
    }

    public PhotoDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog_style);
        this.context = context;
        setContentView(R.layout.photo_dialog);
        tv_confirm = findViewById(R.id.yes);
        tv_confirm.setOnClickListener(this);
        tv = findViewById(R.id.tv);
    }

    @Override
    public void onClick(View v) {
        // The dialog never dismisses itself here, so the listener decides whether to close it.
        if (v == tv_confirm) {
            if (listener != null) {
                listener.confirm();
            }
        }


    }
}
