package app.tasks;

import com.umeng.analytics.e;

class k$1 extends e{
    final hu b;
    final hz a;

    k$1(hu manager, hz item){
        super();
        this.b=manager;
        this.a=item;
    }

    @Override
    public void a() {
        // Field b holds the hu and field a holds the hz, despite the names.
        b.a.a(a);
    }
}
