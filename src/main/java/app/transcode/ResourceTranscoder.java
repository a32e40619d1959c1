package app.transcode;

import com.bumptech.glide.load.engine.Resource;
import app.image.transform.Options;

/**
 * 转码
 *
 * @param <Z> 传入的类型
 * @param <R> 转换后的类型
 */
public interface ResourceTranscoder<Z, R> {

    /**
     * 转码
     *
     * @param VersionPresenter 资源
     * @return 转码后的资源
     */
    Resource<R> transcode(Resource<Z> VersionPresenter, Options options);
}
