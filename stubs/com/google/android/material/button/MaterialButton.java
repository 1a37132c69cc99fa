package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

/** Stand-in for Material Components' MaterialButton: a plain Button. */
public class MaterialButton extends Button {
    /**
     * A plain Button, unlike the library's MaterialButton, which extends AppCompatButton and
     * applies Material styling.
     */
    public MaterialButton(Context context) {
        super(context);
    }

    /** Sets the background that MaterialButtonHelper builds. */
    public void setInternalBackground(Drawable background) {
        super.setBackground(background);
    }
}
