/*
 * A two-button dialog inflated from the dialog_withdrawal layout with the shared dialog style. The
 * constructor wires both the no and yes views to onClick, which matches the clicked view by
 * identity and calls the listener's cancel or confirm. Neither tap closes the dialog, so the
 * listener has to call dismiss itself when the dialog should go away.
 */
package com.wf.cydx.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wf.cydx.R;

public class WithdrawalDialog extends BaseDialog implements View.OnClickListener {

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
     * Both methods must be implemented: cancel handles the no view and confirm handles the yes
     * view.
     */
    public interface ConsultationListener {
        void confirm();
        void cancel();
    }


    public WithdrawalDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog_style);
        this.context = context;
        setContentView(R.layout.dialog_withdrawal);
        tv_cancle = findViewById(R.id.no);
        tv_cancle.setOnClickListener(this);
        tv_confirm = findViewById(R.id.yes);
        tv_confirm.setOnClickListener(this);
        rl_no=findViewById(R.id.rl_no);
        tv=findViewById(R.id.tv);

    }

    @Override
    public void onClick(View v) {



        // Without a listener set, both taps do nothing.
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
