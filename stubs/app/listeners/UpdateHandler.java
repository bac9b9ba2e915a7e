// Stand-in for a renamed library internal: the receiver of an Update posted as kind 7; only the merged kinds of app/tasks/BackgroundTask reach it.
package app.listeners;

import app.updates.Update;

public interface UpdateHandler {
    void handle(Update update);
}
