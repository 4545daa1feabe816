/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package ixlevia.ui.login;

public class LoginModule {
}
