package ixlevia.network.repositories

import app.providers.ApiClient
import register.RegisterRequest

// Sends the password update through the repository executor.
internal suspend fun AuthRepository.AuthRepositoryImpl.updatePassword(request: RegisterRequest) =
    execute(request, { ApiClient(context).apiService.updatePassword(request) }, PasswordBooleanIdentity)
