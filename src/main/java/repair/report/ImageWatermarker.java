/*
 * Stamps each image in a list of file paths with a text watermark and returns the resulting paths,
 * for use as an RxJava flatMap step. apply decodes each source and draws it onto a new ARGB_8888
 * bitmap of the same size. It lays out a multi-line block of time, location, reporter and optional
 * coordinates in the lower-left corner, then writes a JPEG to a new watermark path. A failure for
 * one image keeps that image's original path, and the output list keeps the input order. Every
 * output path is also handed to the shared ImageCompressor.
 */
package repair.report;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageCompressor;
import com.meltavex.owner.utils.UploadPhotoCache;
import app.location.system.DeviceHelper;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import app.security.SecuritySdk;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ImageWatermarker implements Function
{

    public final String location;
    public final String reporterName;
    public final Activity activity;
    /**
     * The coordinates are added to the watermark only when both latitude and longitude differ from
     * -1.0; if either one is -1.0, both coordinate lines are left out.
     */
    public final double latitude;
    public final double longitude;
    /**
     * Receives every path that apply puts in its result, whether watermarked or not, through
     * addFile.
     */
    public final ImageCompressor fileCollector;

    public ImageWatermarker(String location, String reporterName, Activity activity, double latitude, double longitude, ImageCompressor fileCollector) {
        this.location = location;
        this.reporterName = reporterName;
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.fileCollector = fileCollector;
    }

    @Override
    public final Object apply(Object object) {
        // The input is the whole image list, emitted once by Flowable.just, so a single call
        // processes all images one after another on the calling thread.
        List<String> list = (List<String>)object;
        ArrayList<String> arrayList = new ArrayList<String>();
        for (String imagePath : list) {
            // The timestamp is read again for each image, so images processed across a minute
            // boundary can carry different times.
            String timestamp = SecuritySdk.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
            int color = activity.getResources().getColor(R.color.watermark_text);
            String resultPath;
            try {
                File uploadDir = UploadPhotoCache.getUploadDir();
                // images already in the watermark folder are used as they are
                if (imagePath.startsWith(new File(uploadDir, "water_mark").getPath())) {
                    resultPath = imagePath;
                } else {
                    // A new destination path is created for each image that is not already in the
                    // watermark folder.
                    resultPath = AppUtils.createWatermarkFilePath();
                    Bitmap bitmap = null;
                    try {
                        // If decoding yields no bitmap, the getWidth call below throws, and the
                        // outer catch falls back to the original path.
                        bitmap = BitmapFactory.decodeFile(imagePath);
                    }
                    catch (Exception exception) {}
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Context context = App.instance;
                    // DeviceHelper.screenWidth is a shared static cache; once it holds a positive
                    // value, later images skip the WindowManager lookup.
                    int screenWidth = DeviceHelper.screenWidth;
                    // cache the screen width, falling back to 1080 when it is unknown
                    if (screenWidth <= 0) {
                        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        DisplayMetrics metrics = new DisplayMetrics();
                        windowManager.getDefaultDisplay().getMetrics(metrics);
                        screenWidth = metrics.widthPixels;
                        DeviceHelper.screenWidth = screenWidth;
                        DeviceHelper.screenWidth = screenWidth > 0 ? screenWidth : 1080;
                    }
                    // The copy has the source's exact dimensions, so watermarking does not rescale
                    // the photo.
                    Bitmap watermarked = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(watermarked);
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                    TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(color);
                    paint.setStrokeWidth(1.0f);
                    paint.setAntiAlias(true);
                    paint.setShadowLayer(3.0f, 3.0f, 3.0f, ContextCompat.getColor(App.instance, R.color.text_normal));
                    // The text has three lines, or five when both coordinates are known; the
                    // longitude line comes before the latitude line.
                    String text = timestamp + "\n" + location + "\n" + reporterName;
                    if (latitude != -1.0 && longitude != -1.0) {
                        text = text + "\n\u7ECF\u5EA6\uFF1A" + longitude + "\n\u7EAC\u5EA6\uFF1A" + latitude;
                    }
                    // text size scales with the image width relative to the screen
                    int textSize = 50;
                    if (width < screenWidth) {
                        // Example: a 540-pixel-wide image on a 1080-pixel screen gives 50 * 540 /
                        // 1080 = 25; images at least as wide as the screen keep 50.
                        textSize = (int) ((float) 50 * width / screenWidth);
                    }
                    float initialSize = textSize;
                    paint.setTextSize(initialSize);
                    // The layout is one text size narrower than the canvas, which leaves half a
                    // text size of margin on each side once the canvas is translated by textSize /
                    // 2.
                    int layoutWidth = canvas.getWidth() - textSize;
                    Layout staticLayout = new StaticLayout(text, paint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                    int neededHeight = staticLayout.getHeight() + textSize;
                    // shrink the text when it does not fit into the image height
                    if (height < neededHeight) {
                        // Example: textSize 25 with a layout 230 high needs 255; on a
                        // 200-pixel-high image the size becomes 25 * 200 / 255 = 19 after
                        // truncation.
                        textSize = (int) (initialSize * height / neededHeight);
                        paint.setTextSize(textSize);
                        paint.setAntiAlias(true);
                        layoutWidth = canvas.getWidth() - textSize;
                        staticLayout = new StaticLayout(text, paint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                    }
                    // Moves the origin so the bottom of the block sits half a text size above the
                    // image bottom, with the text starting half a text size in from the left;
                    // integer division rounds both offsets down.
                    canvas.translate(textSize / 2, height - staticLayout.getHeight() - textSize / 2);
                    staticLayout.draw(canvas);
                    // The source bitmap is released once drawn; only the watermarked copy is written.
                    bitmap.recycle();
                    try {
                        File file = new File(resultPath);
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        OutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                        try {
                            // A false result from compress is turned into an IOException, so a
                            // failed encode takes the fallback path instead of returning the
                            // watermark path.
                            if (!watermarked.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)) {
                                throw new IOException("JPEG compression failed");
                            }
                            bufferedOutputStream.flush();
                        } finally {
                            bufferedOutputStream.close();
                        }
                    }
                    catch (Exception exception) {
                        // The wrapped exception is caught by the outer catch, so it never leaves
                        // apply; the image then keeps its original path.
                        throw new RuntimeException(exception);
                    }
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
                // This also covers a failing getUploadDir or a failing watermark path creation; in
                // those cases the original file is used without a watermark.
                resultPath = imagePath;
            }
            fileCollector.addFile(new File(resultPath));
            arrayList.add(resultPath);
        }
        // Wraps the whole result list as one item, which is the Publisher the caller's flatMap
        // expects.
        return Flowable.just(arrayList);
    }
}
