/*
 * Shows a field's text masked: getTransformation wraps the source in a MaskedCharSequence, whose
 * charAt returns one fixed mask character at every index while its length follows the source, so
 * caret and selection positions still match the real text.
 */
package com.meltavex.owner.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class PasswordMaskTransformation extends PasswordTransformationMethod {
    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    public final class MaskedCharSequence implements CharSequence {
        public CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public final char charAt(int index) {
            return (char) 42;
        }

        @Override
        public final int length() {
            return this.source.length();
        }

        @Override
        public final CharSequence subSequence(int start, int end) {
            return this.source.subSequence(start, end);
        }
    }
}
