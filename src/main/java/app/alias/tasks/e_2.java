package app.alias.tasks;

import java.util.List;

import c3.g_2;

/**
 * Receives purchase results: the billing result and the purchased product ids, or null.
 */
public interface e_2 {
    void a(g_2 result, List purchases);
}
