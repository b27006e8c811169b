package unnamed

/** The action a recorded payment command answers. */
enum class CommandAction { CHECK_SHOULD_SHOW_SDK, DELETE, FETCH, FETCH_BIN_INFO, LINK, PAY, PAY_WITH_VPA, SAVE_AND_PAY, UNLINK }
