/*
 * A single process-wide, mutable scan type that starts at 0 until a caller sets it.
 */
package scan

/** The kind of scan chosen for the next scan screen. */
object ScanConfig {
    var scanType = 0
}
