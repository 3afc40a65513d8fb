// Stand-in for Material's DateFormatTextWatcher under its R8 name (package-private in Material): a typed date that does
// not parse shows the format error after a second (H 5), and a() tells the picker the date is invalid.
package com.google.android.material.datepicker;

import android.text.Editable;
import android.text.TextWatcher;
import com.google.android.material.textfield.TextInputLayout;
import java.text.DateFormat;
import java.text.ParseException;

public class c_2 implements TextWatcher {
    public final TextInputLayout a;
    public final DateFormat b;
    private final String formatHint;
    private final Runnable onInvalidDate;
    private Runnable pendingError;

    public c_2(String formatHint, DateFormat dateFormat, TextInputLayout textInputLayout, Runnable onInvalidDate) {
        this.formatHint = formatHint;
        this.b = dateFormat;
        this.a = textInputLayout;
        this.onInvalidDate = onInvalidDate;
    }

    public void a() {
        onInvalidDate.run();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        a.removeCallbacks(pendingError);
        a.setError(null);
        if (s.length() == 0) {
            return;
        }
        try {
            b.parse(s.toString());
        } catch (ParseException e) {
            pendingError = new androidx.work.impl.H(5, this, formatHint);
            a.postDelayed(pendingError, 1000);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
