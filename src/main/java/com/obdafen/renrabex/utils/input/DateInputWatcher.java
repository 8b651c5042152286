package com.obdafen.renrabex.utils.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DateInputWatcher implements TextWatcher {

    private EditText editText;
    private boolean deleting;
    private ValidityListener listener;

    public DateInputWatcher(EditText editText, ValidityListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String dateInput = editable.toString();
        int inputLength = dateInput.length();      // get input length
        StringBuilder stringBuilder = new StringBuilder(); // hold our output string
        stringBuilder.append(dateInput); // append initial input in new StringBuilder
        // At exactly three characters, typing puts a slash before the third one ("123" becomes
        // "12/3"), while deleting drops the third one ("12/" goes back to "12").
        if (inputLength > 0 && inputLength == 3) { // check input length equals 3
            if (deleting) { // if deleting, remove character instead of adding
                stringBuilder.deleteCharAt(inputLength - 1);
            } else { //adding, insert separator or not
                stringBuilder.insert(inputLength - 1, "/");
            }
            // setText runs this watcher again, but the new length is 4 or 2, so this branch does
            // not repeat.
            this.editText.setText(stringBuilder); // add our new string to the edittext
            this.editText.setSelection(this.editText.getText().length());   // put the cursor at the end
        }

        // Validity is checked on every change, using the field's current text after any
        // reformatting.
        this.listener.onValidityChanged(CardValidator.isValidDate(this.editText.getText().toString().trim()));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int before, int i2) {
        // Any replaced or removed characters count as deleting; afterTextChanged reads this flag.
        deleting = before != 0;
    }

    public interface ValidityListener {
        void onValidityChanged(boolean valid);
    }
}
