package transform;

/**
 * The values an animated property moves between: start and end, or a provider that gives the
 * value itself. An animator keeps the start and end it was given (setStartValue, setEndValue) and
 * hands them to each target's range (applyStart, applyEnd).
 */
public final class ValueRange {
    public float start;
    public float end;
    public Object provider;
    private Object startValue;
    private Object endValue;

    public void setStartValue(Object value) {
        startValue = value;
    }

    public Object getStartValue() {
        return startValue;
    }

    public void setEndValue(Object value) {
        endValue = value;
    }

    public Object getEndValue() {
        return endValue;
    }

    /** A number becomes the start; a provider replaces interpolation. */
    public void applyStart(Object value) {
        if (value instanceof Number) {
            start = ((Number) value).floatValue();
        } else {
            provider = value;
        }
    }

    public void applyEnd(Object value) {
        if (value instanceof Number) {
            end = ((Number) value).floatValue();
        } else {
            provider = value;
        }
    }

    /** Goes on from where the last run ended. */
    public void capture() {
        start = end;
    }
}
