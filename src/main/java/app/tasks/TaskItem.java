package app.tasks;

/**
 * Item handed to the manager's listener by k$1.
 */
class TaskItem {
}
