package app.telbero;

/** Text checks of the location engine. */
public final class FileUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmptyString(String str) {
        return isEmpty(str);
    }
}
