package app.sentinel;

/**
 * EmptyObject
 *
 * @param <R> [R]
 */
final public class Sentinels<R> {

/**
 * 空对象
 */
public static final Sentinels<?> EMPTY = new Sentinels<>();

/**
 * 默认对象
 */
public static final DefaultSentinel DEFAULT = new DefaultSentinel<>();


/**
 * 默认对象
 *
 * @param <R> [R]
 */
public final static  class  DefaultSentinel<R> implements  Marker<R>{}
}
