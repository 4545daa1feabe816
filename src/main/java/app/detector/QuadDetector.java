/*
 * Locates the four corner points of a dark shape in a binary image. detectCorners grows a
 * rectangle from the start box set by the constructor. It pushes the right, bottom, left and top
 * edges outward in turn, using hasBlackRun to test each edge line, and repeats the round while any
 * edge moved. Once no edge line holds a set pixel, findBlackPoint walks short diagonals inward
 * from each rectangle corner and takes the first set pixel as that corner. Reaching the image
 * border, or finding nothing on a diagonal, throws NotFoundException.
 */
package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

/**
 * Finds the four corners of a dark region by growing a box outward from a start point
 * until none of its borders touches a set pixel.
 */
public final class QuadDetector {

    /**
     * The start box edges are fixed at construction and detectCorners copies them into locals, so
     * every call on one instance starts from the same box.
     */
    public final BitMatrix image;
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;
    public final int width;
    public final int height;


    /**
     * A size-10 box centered on the image passes the bounds check only when width and height are
     * both at least 11 (for a width of 10, right = 5 + 5 = 10 is not below the width).
     */
    public QuadDetector(BitMatrix image) throws NotFoundException {
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    public QuadDetector(BitMatrix image, int size, int x, int y) throws NotFoundException {
        this.image = image;
        this.height = image.getHeight();
        this.width = image.getWidth();
        // Integer halving makes the box 2*(size/2)+1 pixels across, so sizes 10 and 11 both span
        // x-5 to x+5.
        int halfSize = size / 2;
        this.left = x - halfSize;
        this.right = x + halfSize;
        this.top = y - halfSize;
        this.bottom = y + halfSize;
        // Right and bottom are later used as pixel indices, so they must be strictly below width
        // and height.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    public final ResultPoint[] detectCorners() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean sizeExceeded = false;
        // Starting at true makes the outer loop run at least once.
        boolean foundBlackAny = true;
        boolean foundBlackX1 = false;
        boolean foundBlackX2 = false;
        boolean foundBlackY1 = false;
        boolean foundBlackY2 = false;

        // Each round can widen the box, so edges that had settled are scanned again over the
        // longer span; the loop ends after a round in which no edge crossed a set pixel.
        while (foundBlackAny) {
            foundBlackAny = false;
            boolean foundBlackRight = true;
            // Example: if right is 55 and column 55 is empty, right steps to 56, 57 and so on
            // until a column with a set pixel, say 60. It then keeps advancing while the columns
            // hold set pixels and stops on the first empty one.
            while ((foundBlackRight || !foundBlackX1) && right < width) {
                foundBlackRight = hasBlackRun(false, top, bottom, right);
                if (foundBlackRight) {
                    right++;
                    foundBlackX1 = true;
                    foundBlackAny = true;
                } else if (!foundBlackX1) {
                    right++;
                }
            }
            // Reaching the image edge means the region is not enclosed. The loop stops, and NotFoundException.getNotFoundInstance()
            // is thrown below.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }
            boolean foundBlackBottom = true;
            while ((foundBlackBottom || !foundBlackY1) && bottom < height) {
                // The bottom, left and top loops follow the same pattern, and their rows span the
                // left..right range that the right loop may already have widened.
                foundBlackBottom = hasBlackRun(true, left, right, bottom);
                if (foundBlackBottom) {
                    bottom++;
                    foundBlackY1 = true;
                    foundBlackAny = true;
                } else if (!foundBlackY1) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }
            boolean foundBlackLeft = true;
            while ((foundBlackLeft || !foundBlackX2) && left >= 0) {
                foundBlackLeft = hasBlackRun(false, top, bottom, left);
                if (foundBlackLeft) {
                    left--;
                    foundBlackX2 = true;
                    foundBlackAny = true;
                } else if (!foundBlackX2) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }
            boolean foundBlackTop = true;
            while ((foundBlackTop || !foundBlackY2) && top >= 0) {
                foundBlackTop = hasBlackRun(true, left, right, top);
                if (foundBlackTop) {
                    top--;
                    foundBlackAny = true;
                    foundBlackY2 = true;
                } else if (!foundBlackY2) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }

        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }

        // For all four corners, including the vertical direction, the diagonal search stops once i
        // reaches the box width.
        int maxSize = right - left;
        ResultPoint bottomLeft = null;

        for (int i = 1; bottomLeft == null && i < maxSize; i++) {
            // Each diagonal moves inward from its corner as i grows. At i = 1 the line runs from
            // (left, bottom-1) to (left+1, bottom). The order is bottom-left, top-left, top-right,
            // bottom-right.
            bottomLeft = findBlackPoint(left, bottom - i, left + i, bottom);
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint topLeft = null;

        for (int i = 1; topLeft == null && i < maxSize; i++) {
            // The top-left diagonal runs from (left, top+i) to (left+i, top), and the two right
            // corners mirror this from the right edge.
            topLeft = findBlackPoint(left, top + i, left + i, top);
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint topRight = null;

        for (int i = 1; topRight == null && i < maxSize; i++) {
            topRight = findBlackPoint(right, top + i, right - i, top);
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint bottomRight = null;

        for (int i = 1; bottomRight == null && i < maxSize; i++) {
            bottomRight = findBlackPoint(right, bottom - i, right - i, bottom);
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        float bottomRightX = bottomRight.getX();
        float bottomLeftX = bottomLeft.getX();
        float topRightX = topRight.getX();
        float topLeftX = topLeft.getX();
        float bottomRightY = bottomRight.getY();
        float bottomLeftY = bottomLeft.getY();
        float topRightY = topRight.getY();
        float topLeftY = topLeft.getY();

        // The one-pixel nudge direction depends on whether bottomRight lies left of the image's
        // horizontal midpoint.
        if (bottomRightX < (width / 2F)) {
            // Both branches return the points in the same order: top-left, bottom-left, top-right,
            // bottom-right.
            return new ResultPoint[]{
                    new ResultPoint(topLeftX - 1, topLeftY + 1),
                    new ResultPoint(bottomLeftX + 1, bottomLeftY + 1),
                    new ResultPoint(topRightX - 1, topRightY - 1),
                    new ResultPoint(bottomRightX + 1, bottomRightY - 1),
            };
        } else {
            // Here each point moves one pixel toward the box interior in both x and y.
            return new ResultPoint[]{
                    new ResultPoint(topLeftX + 1, topLeftY + 1),
                    new ResultPoint(bottomLeftX + 1, bottomLeftY - 1),
                    new ResultPoint(topRightX - 1, topRightY + 1),
                    new ResultPoint(bottomRightX - 1, bottomRightY - 1),
            };
        }
    }

    /**
     * Both ends are inclusive. When verticalDirection is true, the varying index is image.get's
     * first argument; when false, it is the second.
     */
    public final boolean hasBlackRun(boolean verticalDirection, int start, int end, int fixedCoordinate) {
        // Returns at the first set pixel; when start is greater than end, the range is empty and
        // the result is false.
        int i = start;
        if (verticalDirection) {
            while (i <= end) {
                if (image.get(i, fixedCoordinate)) {
                    return true;
                }
                i++;
            }
        } else {
            while (i <= end) {
                if (image.get(fixedCoordinate, i)) {
                    return true;
                }
                i++;
            }
        }
        return false;
    }

    /**
     * Samples from (x1,y1) toward (x2,y2) in steps of about one pixel and returns the first set
     * pixel, or null. The end point itself is never sampled because i stops below steps. For i = 1
     * in detectCorners, the distance is about 1.41, which rounds to one step, so only the start
     * point is tested.
     */
    public final ResultPoint findBlackPoint(float x1, float y1, float x2, float y2) {
        int steps = MathUtils.round(MathUtils.distance(x1, y1, x2, y2));
        float dx = (x2 - x1) / steps;
        float dy = (y2 - y1) / steps;
        for (int i = 0; i < steps; i++) {
            int targetX = MathUtils.round(x1 + (dx * i));
            int targetY = MathUtils.round(y1 + (dy * i));
            if (image.get(targetX, targetY)) {
                return new ResultPoint(targetX, targetY);
            }
        }
        return null;
    }
}
