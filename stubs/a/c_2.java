// Stand-in for Play Billing's ProductDetailsResponseListener.
package a;

import java.util.List;

import c3.g_2;

public interface c_2 {
    void g(g_2 result, List products);
}
