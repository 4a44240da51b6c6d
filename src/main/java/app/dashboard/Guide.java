/*
 * Value type for a guide at position at, vertical or not, with equality and hash over both fields.
 */
package app.dashboard;

public final class Guide {
    public final boolean vertical;
    public final float at;

    public Guide(float at, boolean vertical) {
        this.vertical = vertical;
        this.at = at;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Guide)) {
                return false;
            }
            Guide guide = (Guide) obj;
            // Float.compare counts two NaN positions as equal and 0.0f as unlike -0.0f, which
            // agrees with Float.hashCode in hashCode.
            if (this.vertical != guide.vertical || Float.compare(this.at, guide.at) != 0) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return Float.hashCode(this.at) + (Boolean.hashCode(this.vertical) * 31);
    }

    public String toString() {
        return "Guide(vertical=" + this.vertical + ", at=" + this.at + ")";
    }
}
