/*
 * A two-button dialog built in its constructor from the diagnose_dialog layout with the shared
 * dialog style. onClick compares the clicked view by identity with the no and yes views and calls
 * the listener's cancel or confirm. Neither button dismisses the dialog, so the listener must call
 * dismiss when it wants the dialog closed.
 */
package com.wf.cydx.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wf.cydx.R;

public class QuitDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private TextView tv_confirm;
    private RelativeLayout rl_no;
    private TextView tv;

    public ConsultationListener getListener() {
        return listener;
    }

    public void setListener(ConsultationListener listener) {
        this.listener = listener;

    }


    private TextView tv_cancle;
    private ConsultationListener listener;

    /**
     * Both methods must be implemented: cancel runs for the no view and confirm for the yes view.
     */
    public interface ConsultationListener {
        void confirm();
        void cancel();
    }


    public QuitDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog_style);
        this.context = context;
        setContentView(R.layout.diagnose_dialog);
        tv_cancle = findViewById(R.id.no);
        tv_cancle.setOnClickListener(this);
        tv_confirm = findViewById(R.id.yes);
        tv_confirm.setOnClickListener(this);
        rl_no=findViewById(R.id.rl_no);
        tv=findViewById(R.id.tv);

    }

    @Override
    public void onClick(View v) {



        // Taps that arrive while no listener is set are dropped silently.
        if (v == tv_cancle) {
            if (listener != null) {
                listener.cancel();
            }

        }
        if (v == tv_confirm) {
            if (listener != null) {
                listener.confirm();
            }

        }


    }
}
