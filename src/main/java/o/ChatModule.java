/*
 * Provider of the chat dependency: get, provideInstance and createInstance all end in
 * ChatDependencyModule, whose result is passed through Preconditions.checkNotNull with a
 * null-result message.
 */
package o;

public final class ChatModule
  implements Provider
{
  @Override
  public Object get()
  {
    return provideInstance();
  }
  
  public static ChatDependency provideInstance()
  {
    return createInstance();
  }
  
  public static ChatModule getInstance()
  {
    return ChatModule.InstanceHolder.INSTANCE;
  }
  
  public static ChatDependency createInstance()
  {
    return Preconditions.checkNotNull(ChatDependencyModule.provideChatDependency(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Holder idiom: the JVM creates INSTANCE only when getInstance first touches this nested class.
   */
  static final class InstanceHolder
  {
    private static final ChatModule INSTANCE = new ChatModule();
  }
}
