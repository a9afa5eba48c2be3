/*
 * Callback contract that receives an AgendaSessionFragment through its single method.
 */
package app.lounge;

public interface OnAgendaSessionCallback {
    public void onAgendaSession(AgendaSessionFragment fragment);
}
