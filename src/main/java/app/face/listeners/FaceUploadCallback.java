/*
 * Holds what the ofx upload path needs once its OSS upload ends: the view model, a completion
 * Runnable, the member's phone as face code, the name, the ID number and the object key. All
 * fields are final and set once in the constructor.
 */
package app.face.listeners;

import app.oss.OssUploader;

public final class FaceUploadCallback implements OssUploader.UploadListener {
    public final FaceCollectionViewModel viewModel;
    public final Runnable onFinished;
    public final String faceCode;
    public final String personName;
    public final String certificateNo;
    public final String pictureKey;

    public FaceUploadCallback(FaceCollectionViewModel viewModel, Runnable onFinished, String faceCode, String personName,
                              String certificateNo, String pictureKey) {
        this.viewModel = viewModel;
        this.onFinished = onFinished;
        this.faceCode = faceCode;
        this.personName = personName;
        this.certificateNo = certificateNo;
        this.pictureKey = pictureKey;
    }

}
