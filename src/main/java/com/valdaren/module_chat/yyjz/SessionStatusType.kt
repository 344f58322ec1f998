package com.valdaren.module_chat.yyjz

/**
 * The state of a counselling session (CounsellingDetailModel.sessionStatus): 2 and 3 open the
 * chat, 4 and 5 the history.
 */
enum class SessionStatusType(val type: Int) {
    NO_SESSION(0),
    UNSTART(2),
    ON_SESSION(3),
    NEED_COMMENT(4)
}
