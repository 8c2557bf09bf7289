package app.map2

/** The places list's view model (StepListFragment, CardListFragment): the pin cards' (FactoryProvider kind 40), whose paging LoadMorePlaces does. */
typealias PlacesListViewModel = MapPinCardViewModel
