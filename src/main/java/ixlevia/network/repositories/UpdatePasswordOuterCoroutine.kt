package ixlevia.network.repositories

import app.providers.ApiClient
import app.network.model.RegisterRequest

// Sends the password update through the repository executor.
internal suspend fun ConfigRepository.Impl.updatePassword(request: RegisterRequest) =
    execute(request, { ApiClient(context).apiService.updateEmailPassword(request) }, PasswordBooleanIdentity)
