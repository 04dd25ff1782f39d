package unnamed

// The view models under the other names their screens and tasks give them.
typealias DevicesViewModel = DeviceViewModel
typealias HomeTaskViewModel = DeviceViewModel
typealias TicketsViewModel = FileUploadViewModel
typealias PaymentViewModel = ProfileViewModel2
typealias PaymentPlansViewModel = ProfileViewModel2
typealias ShowDetailsViewModel = EpisodeReportViewModel
typealias SearchViewModel = Callbacks
typealias FavoritesViewModel = CatalogScope
typealias LoginViewModel = AccountDataStore
