/*
 * Background task that prepares the ID card quality library in two steps and reports failures
 * through the callback. The first step stores the key and the result of License.a().b in
 * IDcardQualityProcess under its class lock, and refuses to run on the main thread. The second
 * step loads models from the "models" asset folder under process.a's write lock. Codes reported:
 * 10 when IDcardQualityProcess.e is already set, 11 when the stored status d is nonzero, 12 when
 * model init fails; success reports nothing.
 */
package ocr.camera;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Looper;

import com.baidu.idcardquality.IDcardQualityProcess;
import com.baidu.idl.authority.AlgorithmOnMainThreadException;
import com.baidu.idl.license.License;

public final class IdCardLicenseTask
        implements Runnable {
    public final InitStatusCallback callback;
    public final String licenseKey;
    public final Context context;

    public IdCardLicenseTask(InitStatusCallback callback, String licenseKey, Context context) {
        this.callback = callback;
        this.licenseKey = licenseKey;
        this.context = context;
    }

    @Override
    public final void run() {
        if (IDcardQualityProcess.e != null) {
            ((InitStatusReporter) callback).onInitStatus(10);
            return;
        }
        String key = licenseKey;
        int licenseStatus;
        synchronized (IDcardQualityProcess.class) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Thrown when run on the main looper's thread, so this task has to be run on a
                // worker thread.
                throw new AlgorithmOnMainThreadException();
            }
            IDcardQualityProcess.c = key;
            try {
                // If this call throws, the trace is printed and d keeps its earlier value.
                IDcardQualityProcess.d = License.a().b(IDcardQualityProcess.c);
            } catch (Exception e) {
                e.printStackTrace();
            }
            licenseStatus = IDcardQualityProcess.d;
        }
        if (licenseStatus != 0) {
            ((InitStatusReporter) callback).onInitStatus(11);
            return;
        }
        IDcardQualityProcess process = IDcardQualityProcess.a();
        AssetManager assets = context.getAssets();
        // d is read again, and init runs only when it is 0.
        int initStatus = IDcardQualityProcess.d;
        if (initStatus == 0) {
            IDcardQualityProcess.f = false;
            process.a.writeLock().lock();
            initStatus = process.idcardQualityModelInit(assets, "models");
            process.a.writeLock().unlock();
        }
        // A nonzero init result is the only failure reported here; 0 means the models loaded.
        if (initStatus != 0) {
            ((InitStatusReporter) callback).onInitStatus(12);
        }
    }

}
