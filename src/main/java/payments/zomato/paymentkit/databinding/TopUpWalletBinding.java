/*
 * A ViewBinding built in code without XML. inflate creates a vertical LinearLayout holding a
 * TextInputLayout that wraps a number-only edit text, then a Button and a TextView, and passes
 * them to the private constructor. Callers reach the root through getRoot and the three children
 * through public final fields; the edit text itself is reached through inputField.
 */
package payments.zomato.paymentkit.databinding;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TopUpWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextInputLayout inputField;
    @NonNull
    public final Button payButton;
    @NonNull
    public final TextView messageView;

    /**
     * Private, so inflate is the only way to get a binding.
     */
    private TopUpWalletBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputField, @NonNull Button payButton,
            @NonNull TextView messageView) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.payButton = payButton;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater only supplies the context; the root is returned unattached, and the caller adds
     * it to a parent.
     */
    @NonNull
    public static TopUpWalletBinding inflate(@NonNull LayoutInflater inflater) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextInputLayout inputField = new TextInputLayout(context);
        TextInputEditText amount = new TextInputEditText(inputField.getContext());
        // TYPE_CLASS_NUMBER without flags takes digits only, so the amount has no sign or decimal
        // point.
        amount.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputField.addView(amount);
        Button payButton = new Button(context);
        TextView messageView = new TextView(context);
        // The order of these calls sets the vertical order: field, then button, then message.
        root.addView(inputField);
        root.addView(payButton);
        root.addView(messageView);
        return new TopUpWalletBinding(root, inputField, payButton, messageView);
    }
}
