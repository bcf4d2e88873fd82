package com.beloo.widget.chipslayoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.content.Context;

/** Stand-in for ChipsLayoutManager (not served): lays the chips out in one vertical list. */
public class ChipsLayoutManager extends LinearLayoutManager {
    public ChipsLayoutManager(Context context) {
        super(context);
    }
}
