package weldetec;

/**
 * InjectableFragmentD casts its component to this to inject each ExhibitorTeamMemberFragment
 * on its first attach.
 */
public interface FragmentInjectorG {
    void inject(ExhibitorTeamMemberFragment exhibitorTeamMemberFragment);
}
