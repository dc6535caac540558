// Stand-in for APICloud's engine (com.uzmap.pkg.openapi), not served: receives the named event a
// page sends with api.sendEvent({name, extra}); extra arrives as its JSON text.
package com.uzmap.pkg.openapi;

public abstract class Html5EventListener {

    private final String name;

    public Html5EventListener(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void onReceive(WebViewProvider provider, Object extra);
}
