package com.valdaren.module_core.common.utils

import java.io.File

/** Java-callable helpers: friendly times, small text files, HTML stripping. */
object CommonUtil {

    /** "刚刚", "5分钟前"... for a "yyyy-MM-dd HH:mm:ss" time; "" when there is none. */
    @JvmStatic
    fun getFriendlyTimeSpanByNow(time: String?): String = time?.getFriendlyTimeSpanByNow() ?: ""

    /** The file's text, or null when it can't be read. */
    @JvmStatic
    fun getFileContent(file: File): String? = if (file.isFile) runCatching { file.readText() }.getOrNull() else null

    /** Writes [content] to [dir]/[fileName], creating the folder; the old content is replaced. */
    @JvmStatic
    fun writeTxtToFile(content: String, dir: String, fileName: String) {
        runCatching {
            File(dir).mkdirs()
            File(dir, fileName).writeText(content)
        }
    }

    /** The text with its HTML tags removed and trimmed. */
    @JvmStatic
    fun delHTMLTag(html: String?): String =
            (html ?: "").replace(Regex("<script[^>]*?>[\\s\\S]*?</script>", RegexOption.IGNORE_CASE), "")
                    .replace(Regex("<style[^>]*?>[\\s\\S]*?</style>", RegexOption.IGNORE_CASE), "")
                    .replace(Regex("<[^>]+>"), "")
                    .trim()
}
