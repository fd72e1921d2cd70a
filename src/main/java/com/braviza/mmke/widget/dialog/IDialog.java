package com.braviza.mmke.widget.dialog;

/**
 * A dialog as its button listeners see it.
 */
public interface IDialog {

    void dismiss();

    /**
     * A dialog button's click; gets the dialog so it can dismiss it.
     */
    interface OnClickListener {
        void onClick(IDialog dialog);
    }
}
