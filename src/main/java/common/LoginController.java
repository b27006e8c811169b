package common;

/** The login state a screen works against. */
public class LoginController {
}
