// Stand-in for Material's Chip (F close-icon listener, P touch helper, Q close icon shown).
package com.google.android.material.chip;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import chip.ChipTouchHelper;

public class Chip extends CheckBox {
    public View.OnClickListener F;
    public ChipTouchHelper P;
    public boolean Q;

    public Chip(Context context) {
        super(context);
        P = new ChipTouchHelper(this);
    }
}
