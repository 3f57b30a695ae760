package app.tasks;

/**
 * Manager whose listener the k$1..k$3 tasks call.
 */
class TaskManager {

    Listener listener;

    interface Listener {

        void a(TaskItem item);

        void a();

        void b();
    }
}
