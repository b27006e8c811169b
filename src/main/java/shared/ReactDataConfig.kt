package shared

import com.app.dream11.dream11.DreamApplication

/** Whether the React screens fetch their own data rather than receive it from native code. */
object ReactDataConfig {
  fun shouldFetchDataOnReact(): Boolean = DreamApplication.getInstance().settings.getBoolean("should_fetch_data_on_react")
}
