package com.obdafen.renrabex.utils.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CardNumberWatcher implements TextWatcher {
    private EditText editText;
    private boolean deleting;
    private CardCheckListener listener;

    public CardNumberWatcher(EditText editText, CardCheckListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String creditCard = editable.toString();
        int inputLength = creditCard.length(); // get input length
        StringBuilder noSpacesCreditCard = new StringBuilder();
        noSpacesCreditCard.append(creditCard); // append initial input in new StringBuilder
        // At lengths 5, 10, 15 and so on, typing puts a space before the last character ("12345"
        // becomes "1234 5"), while deleting drops the last character ("1234 " becomes "1234").
        if (inputLength > 0 && inputLength % 5 == 0
                && (!deleting || creditCard.charAt(inputLength - 1) == ' ')) { // we have 4 digits and fifth is space
            if (deleting) { // delete the space character when deleting
                noSpacesCreditCard.deleteCharAt(inputLength - 1);
            } else { // add the space character when typing
                noSpacesCreditCard.insert(inputLength - 1, " ");
            }
            // The re-entrant call sees a length one above or below a multiple of 5, so it does not
            // reformat again.
            this.editText.setText(noSpacesCreditCard);
            this.editText.setSelection(this.editText.getText().length()); // put cursor at the end
            // yes, we want to execute this if when deleting and when inserting to avoid being in a position before the blank space
        }

        // This uses the text as it was before reformatting. The type is taken from the trimmed
        // text and validity from the text with every space removed.
        if (inputLength >= 4) {
            this.listener.onCardChecked(
                    CardValidator.getCardType(creditCard.trim()),
                    CardValidator.isValidCardNumber(creditCard.replace(" ", "")));
        } else {
            // Fewer than four characters always reports type 0 and invalid.
            this.listener.onCardChecked(0, false);
        }
    }

    /**
     * Used to detect deleting and backspacing in the input.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int before, int i2) {
        this.deleting = before != 0; // if deleting, it'll be non-zero
    }

    public interface CardCheckListener {
        void onCardChecked(int type, boolean valid);
    }
}
