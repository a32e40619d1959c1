/*
 * Keyboard view for plate entry that holds two layouts: the default one, shown first, and an
 * alternate one that the handlers and watchers in this package switch between. It paints every key
 * itself. onDraw lets KeyboardView draw first, then floods the whole view with the divider colour.
 * It then draws each key as an inset background, a vertically centred label and any icon, so the
 * gaps between key backgrounds show as dividers.
 */
package vehicle.input.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.meltavex.owner.R;

import java.util.Arrays;
import java.util.List;

public final class ProvinceKeyboardView extends KeyboardView {
    public Keyboard alternateKeyboard;
    public Keyboard defaultKeyboard;
    public DisplayMetrics displayMetrics;
    public Paint paint;

    public ProvinceKeyboardView(Context context) {
        super(context, null);
        this.defaultKeyboard = new Keyboard(context, R.xml.vehicle_plate_qwerty_keys);
        this.alternateKeyboard = new Keyboard(context, R.xml.vehicle_license_plate_keys);
        setKeyboard(this.defaultKeyboard);
        // Key previews are turned off. Display metrics are read only from an Activity context and
        // are used to convert the dp insets in onDraw.
        setPreviewEnabled(false);
        if (context instanceof Activity) {
            WindowManager windowManager = ((Activity) context).getWindowManager();
            this.displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
        }
    }

    @Override // android.inputmethodservice.KeyboardView, android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The Paint is created on the first draw and reused for later draws.
        if (this.paint == null) {
            this.paint = new Paint();
        }
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        Rect rect = new Rect();
        getDrawingRect(rect);
        // Filling the whole drawing rect first leaves the divider colour visible in the inset gaps
        // around each key background.
        this.paint.setColor(ContextCompat.getColor(getContext(), R.color.vehicle_keyboard_divider_background));
        canvas.drawRect(rect, this.paint);
        List<Keyboard.Key> keys = keyboard.getKeys();
        if (keys == null || keys.size() <= 0) {
            return;
        }
        this.paint.setTextAlign(Paint.Align.CENTER);
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        this.paint.setTypeface(typeface);
        this.paint.setAntiAlias(true);
        for (Keyboard.Key key : keys) {
            // Insets of 3dp and 6dp; at density 3 that is 9 px and 18 px.
            int horizontalInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, this.displayMetrics);
            int verticalInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, this.displayMetrics);
            // function keys (done, layout switches, delete) get their own background
            Drawable drawable = Arrays.asList(-3, 64578, 646394, -5).contains(Integer.valueOf(key.codes[0])) ? getContext().getResources().getDrawable(R.drawable.vehicle_plate_key_function_background) : getContext().getResources().getDrawable(R.drawable.vehicle_plate_key_background);
            // Background bounds shrink by the insets on each side, so a 150 px tall key at density
            // 3 gets a 114 px tall background.
            Rect keyRect = new Rect(key.x + horizontalInset, key.y + verticalInset, (key.x + key.width) - horizontalInset, (key.y + key.height) - verticalInset);
            drawable.setBounds(keyRect);
            drawable.draw(canvas);
            if (key.label != null) {
                // Layout-switch labels are sized smaller. With that 114 px background and an 18 px
                // inset, normal labels are 114 - 72 = 42 px and switch labels are 114 - 90 = 24
                // px.
                if (Arrays.asList(64578, 646394).contains(Integer.valueOf(key.codes[0]))) {
                    this.paint.setTextSize(keyRect.height() - (verticalInset * 5));
                } else {
                    this.paint.setTextSize(keyRect.height() - (verticalInset * 4));
                }
                if (key.codes[0] == -4) {
                    this.paint.setColor(getContext().getResources().getColor(R.color.vehicle_key_text_default));
                } else {
                    this.paint.setColor(getContext().getResources().getColor(R.color.vehicle_key_text_default));
                }
                // The label is centred on the full key bounds, not on the inset background.
                Rect labelRect = new Rect(key.x, key.y, key.x + key.width, key.y + key.height);
                Paint.FontMetricsInt fontMetricsInt = this.paint.getFontMetricsInt();
                // twice the baseline that centres the label vertically
                int baselineSum = ((labelRect.bottom + labelRect.top) - fontMetricsInt.bottom) - fontMetricsInt.top;
                this.paint.setTextAlign(Paint.Align.CENTER);
                // For example, a key spanning y 0 to 150 with font top -40 and bottom 10 gives a
                // sum of 180 and a baseline of 90.
                canvas.drawText(key.label.toString(), labelRect.centerX(), baselineSum / 2, this.paint);
            }
            if (key.icon != null) {
                // Icons are inset by 2.5 times the vertical inset within the background, which is
                // 45 px when that inset is 18 px.
                int iconInset = (verticalInset * 15) / 6;
                Rect iconRect = new Rect(keyRect.left + iconInset, keyRect.top + iconInset, keyRect.right - iconInset, keyRect.bottom - iconInset);
                key.icon.setBounds(iconRect);
                key.icon.draw(canvas);
            }
        }
    }
}
