/*
 * Dialog with an amount field and a password field. Pressing submit passes both texts, as typed,
 * to the registered listener and then closes the dialog.
 */
package com.renvalor.xqipao.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.lnkj.renvalor.R;

/**
 * Asks how much of the earnings to convert and the asset password, hands both to the listener and closes.
 */
public class ExchangeEarningsDialog extends Dialog {
    /**
     * Set after construction through addExchangeEarningsClickListener; only one is kept, and a
     * later call replaces it.
     */
    private ExchangeEarningsClickListener listener;

    public ExchangeEarningsDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_exchange_earnings);
        EditText number = findViewById(R.id.et_number);
        EditText password = findViewById(R.id.et_password);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // With no listener registered, submit only closes the dialog, because dismiss runs in
            // either case.
            if (listener != null) listener.confirm(number.getText().toString(), password.getText().toString());
            dismiss();
        });
    }

    public void addExchangeEarningsClickListener(ExchangeEarningsClickListener listener) {
        this.listener = listener;
    }

    public interface ExchangeEarningsClickListener {
        void confirm(String number, String password);
    }
}
