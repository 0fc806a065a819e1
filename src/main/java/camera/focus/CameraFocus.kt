/*
 * Turns a touch point on the preview into the single metering area that the legacy Camera API
 * expects. getMeteringAreas calls calculateFocusRect, and transformPoint maps the point through a
 * matrix from preview pixels into the camera's -1000..1000 space. toFocusRect then builds a square
 * reaching FOCUS_SIZE to each side of that point, with every edge clamped to the range.
 */
package camera.focus

import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.Camera
import io.fotoapparat.parameter.Resolution
import model.FocusPoint
import model.FocusTarget
import kotlin.math.max
import kotlin.math.min

/**
 * 计算用于对焦的手势操作区域的长宽
 */
private const val FOCUS_SIZE = 50

/**
 * Full width of the camera space, from -1000 to 1000.
 */
private const val COORDINATE_RANGE = 2000f

private const val MAX_COORDINATE = 1000

/**
 * 将 [point]从坐标系(x{0,w}, y{0,h})映射回(x{-1000,1000}, y{-1000,1000})
 */
private fun transformPoint(
        point: FocusPoint,
        visibleResolution: Resolution,
        displayOrientationDegrees: Float,
        cameraIsMirrored: Boolean
): FocusPoint {
    val matrix = createTransformMatrix(Matrix(), visibleResolution, displayOrientationDegrees, cameraIsMirrored)
    val floats = floatArrayOf(point.x, point.y)
    matrix.mapPoints(floats)
    return FocusPoint(
            x = checkCoordinate(floats[0]),
            y = checkCoordinate(floats[1])
    )
}

private fun checkCoordinate(value: Float): Float {
    val range = -MAX_COORDINATE.toFloat()..MAX_COORDINATE.toFloat()
    // Throws IllegalArgumentException when a mapped point falls outside the range, for example a
    // touch beyond the visible resolution with no rotation.
    require(value in range) {
        "Point value should be between ${range.start} and ${range.endInclusive}. Was $value"
    }
    return value
}

private fun Float.clamp(min: Float, max: Float) = max(min, min(this, max))


private fun createTransformMatrix(
        matrix: Matrix,
        visibleResolution: Resolution,
        displayOrientationDegrees: Float,
        cameraIsMirrored: Boolean
): Matrix {
    with(matrix) {
        // Example: with a 1000x500 preview, the point (500,250) is scaled by 2 and 4 to
        // (1000,1000), then translated to (0,0), the centre.
        postScale(COORDINATE_RANGE / visibleResolution.width, COORDINATE_RANGE / visibleResolution.height)
        postTranslate(-MAX_COORDINATE.toFloat(), -MAX_COORDINATE.toFloat())
        // Rotation comes after the translation, so it turns around the preview centre at (0,0).
        postRotate(-displayOrientationDegrees)
        postScale(if (cameraIsMirrored) -1f else 1f, 1f)
    }
    return matrix
}

/**
 * Clamps first, then truncates toward zero when converting to Int.
 */
private fun Float.toCameraCoordinate(): Int = clamp(-MAX_COORDINATE.toFloat(), MAX_COORDINATE.toFloat()).toInt()

private fun calculateFocusRect(focus: FocusTarget, displayOrientationDegrees: Float, cameraIsMirrored: Boolean): Rect {
    val point = focus.point
    val focusPoint = transformPoint(point, focus.resolution, displayOrientationDegrees, cameraIsMirrored)
    return toFocusRect(focusPoint)
}

private fun toFocusRect(point: FocusPoint): Rect {
    // Near an edge the square shrinks. For x=980, right is 1030, clamped to 1000, while left stays
    // at 930.
    val left = (point.x - FOCUS_SIZE).toCameraCoordinate()
    val top = (point.y - FOCUS_SIZE).toCameraCoordinate()
    val right = (point.x + FOCUS_SIZE).toCameraCoordinate()
    val bottom = (point.y + FOCUS_SIZE).toCameraCoordinate()
    return Rect(left, top, right, bottom)
}

internal fun getMeteringAreas(focus: FocusTarget, displayOrientationDegrees: Int, cameraIsMirrored: Boolean): List<Camera.Area> {
    val rect = calculateFocusRect(focus, displayOrientationDegrees.toFloat(), cameraIsMirrored)
    // 1000 is the highest weight that Camera.Area accepts.
    return listOf(Camera.Area(rect, MAX_COORDINATE))
}
