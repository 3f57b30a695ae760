package app.tasks;

/**
 * Manager whose listener the k$1..k$3 tasks call.
 */
class hu {

    Listener a;

    interface Listener {

        void a(hz item);

        void a();

        void b();
    }
}
