/*
 * Adds nothing of its own; subclasses get LocalizedActivity's locale and component setup.
 */
package app.base;

public abstract class BaseLoginActivity extends LocalizedActivity {

}
