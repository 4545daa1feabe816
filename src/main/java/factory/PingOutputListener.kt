package factory

/**
 * The listener a host ping carries (SwitchTask reads it while the ping output streams in);
 * MainViewModel.ViewModelFactory is the one the server ping sweep hands over.
 */
interface PingOutputListener
