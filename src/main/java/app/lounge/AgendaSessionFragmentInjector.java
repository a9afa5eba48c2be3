package app.lounge;

/**
 * InjectableFragment casts its component to this to inject each AgendaSessionFragment
 * on its first attach.
 */
public interface AgendaSessionFragmentInjector {
    void injectAgendaSessionFragment(AgendaSessionFragment agendaSessionFragment);
}
