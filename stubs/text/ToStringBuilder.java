package text;

import com.google.common.base.MoreObjects;

/** Stand-in for the Play services toString helper; Guava's MoreObjects does the work. */
public final class ToStringBuilder {
    private final MoreObjects.ToStringHelper helper;

    public ToStringBuilder(Object self) {
        helper = MoreObjects.toStringHelper(self);
    }

    /** Takes the value first and the label second. */
    public ToStringBuilder add(Object value, String label) {
        helper.add(label, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
