/*
 * Version-name checks: a valid app version is dot-separated numbers, such as "1.0.2".
 */
package app.version

object VersionChecker {
    val versionRegex = Regex("""\d+(\.\d+)*""")
}
