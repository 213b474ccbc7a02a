package app.ui.styles.data.repository

/** The same repository as app.data.repository.AuthRepository. */
typealias AuthRepository = app.data.repository.AuthRepository
