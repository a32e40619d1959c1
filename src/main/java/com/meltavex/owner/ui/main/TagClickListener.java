/*
 * Toggles one fixed feedback tag, picked by type, in the list passed in, then rewrites the
 * fragment's content field from the whole list.
 */
package com.meltavex.owner.ui.main;

import android.view.View;

import java.util.List;

/**
 * Each listener holds the list it was given, so listeners sharing one list build up a single tag
 * text together.
 */
public final class TagClickListener implements View.OnClickListener {
    public final int type;
    public final ServiceFragment fragment;
    public final List tags;

    public TagClickListener(ServiceFragment fragment, List list, int type) {
        this.type = type;
        this.fragment = fragment;
        this.tags = list;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The contains check keeps a tag from appearing twice. Since the list is raw and
                // the argument is a String, remove(Object) drops the first equal entry rather than
                // an index.
                if (tags.contains("\u6001\u5ea6\u70ed\u60c5")) {
                    tags.remove("\u6001\u5ea6\u70ed\u60c5");
                    // The brackets of the list's toString are cut off, so [A, B] becomes "A, B"
                    // and an empty list gives an empty field. Tags appear in click order, and any
                    // text already typed into the field is replaced.
                    fragment.contentEdit.setText(tags.toString().substring(1, tags.toString().length() - 1));
                } else {
                    tags.add("\u6001\u5ea6\u70ed\u60c5");
                    fragment.contentEdit.setText(tags.toString().substring(1, tags.toString().length() - 1));
                }
                return;
            }
            case 1: {
                // This is the same toggle as type 0, applied to a second tag.
                if (tags.contains("\u4e13\u4e1a\u6027\u5f3a")) {
                    tags.remove("\u4e13\u4e1a\u6027\u5f3a");
                    fragment.contentEdit.setText(tags.toString().substring(1, tags.toString().length() - 1));
                } else {
                    tags.add("\u4e13\u4e1a\u6027\u5f3a");
                    fragment.contentEdit.setText(tags.toString().substring(1, tags.toString().length() - 1));
                }
                return;
            }
            case 2: {
                // This is the same toggle again, applied to a third tag.
                if (tags.contains("\u670d\u52a1\u5468\u5230")) {
                    tags.remove("\u670d\u52a1\u5468\u5230");
                    fragment.contentEdit.setText(tags.toString().substring(1, tags.toString().length() - 1));
                } else {
                    tags.add("\u670d\u52a1\u5468\u5230");
                    fragment.contentEdit.setText(tags.toString().substring(1, tags.toString().length() - 1));
                }
                return;
            }
            default: {
                // Any type other than 0, 1 or 2 toggles this fourth tag.
                if (tags.contains("\u793c\u8c8c\u8c26\u548c")) {
                    tags.remove("\u793c\u8c8c\u8c26\u548c");
                    fragment.contentEdit.setText(tags.toString().substring(1, tags.toString().length() - 1));
                } else {
                    tags.add("\u793c\u8c8c\u8c26\u548c");
                    fragment.contentEdit.setText(tags.toString().substring(1, tags.toString().length() - 1));
                }
                return;
            }
        }
    }
}
