package au.com.jalreto.data.models.fuels
