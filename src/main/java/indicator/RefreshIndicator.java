/*
 * Holds a single pixel offset, which the layout sets and reads back. No range is checked or
 * enforced.
 */
package indicator;

/**
 * Where a SmoothRefreshLayout's content stands: getOffset() is how far (px) the shown header or
 * footer pushes it from its rest position.
 */
public class RefreshIndicator {

    private int offset;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
